package com.dramevo.papabear.common.utils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * <pre>
 *  Shell 相关
 * </pre>
 */
public final class ShellUtil {

	private ShellUtil() {
		throw new UnsupportedOperationException("u can't instantiate me...");
	}

	/**
	 * 执行shell命令，默认返回结果
	 *
	 * @param command  命令
	 * @param isRoot   是否需要root权限执行
	 * @return CommandResult
	 */
	public static CommandResult execCmd(final String command, final boolean isRoot) {
		return execCmd(new String[]{command}, isRoot, true);
	}

	/**
	 * 执行shell命令，默认返回结果
	 *
	 * @param commands 命令列表
	 * @param isRoot   是否需要root权限执行
	 * @return CommandResult
	 */
	public static CommandResult execCmd(final List<String> commands, final boolean isRoot) {
		return execCmd(commands == null ? null : commands.toArray(new String[]{}), isRoot, true);
	}

	/**
	 * 执行shell命令，默认返回结果
	 *
	 * @param commands 命令数组
	 * @param isRoot   是否需要root权限执行
	 * @return CommandResult
	 */
	public static CommandResult execCmd(final String[] commands, final boolean isRoot) {
		return execCmd(commands, isRoot, true);
	}

	/**
	 * 执行shell命令
	 *
	 * @param command       命令
	 * @param isRoot        是否需要root权限执行
	 * @param isNeedResultMsg 是否需要结果消息
	 * @return 如果需要结果消息，返回 CommandResult；否则返回 CommandResult 只包含了执行结果
	 */
	public static CommandResult execCmd(final String command, final boolean isRoot, final boolean isNeedResultMsg) {
		return execCmd(new String[]{command}, isRoot, isNeedResultMsg);
	}

	/**
	 * 执行shell命令
	 *
	 * @param commands      命令列表
	 * @param isRoot        是否需要root权限执行
	 * @param isNeedResultMsg 是否需要结果消息
	 * @return 如果需要结果消息，返回 CommandResult；否则返回 CommandResult 只包含了执行结果
	 */
	public static CommandResult execCmd(final List<String> commands, final boolean isRoot, final boolean isNeedResultMsg) {
		return execCmd(commands == null ? null : commands.toArray(new String[]{}), isRoot, isNeedResultMsg);
	}

	/**
	 * 执行shell命令
	 *
	 * @param commands      命令数组
	 * @param isRoot        是否需要root权限执行
	 * @param isNeedResultMsg 是否需要结果消息
	 * @return 如果需要结果消息，返回 CommandResult；否则返回 CommandResult 只包含了执行结果
	 */
	public static CommandResult execCmd(final String[] commands, final boolean isRoot, final boolean isNeedResultMsg) {
		// -1 stays the result whenever the shell fails before its exit code is read.
		int result = -1;
		// A null or empty command array starts no process and returns result -1 with both messages
		// null.
		if (commands == null || commands.length == 0) return new CommandResult(result, null, null);
		Process process = null;
		BufferedReader successResult = null;
		BufferedReader errorResult = null;
		StringBuilder successMsg = null;
		StringBuilder errorMsg = null;
		DataOutputStream os = null;
		try {
			// Commands are written to the shell's standard input one per line, so several commands
			// run in the same su or sh session.
			process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
			os = new DataOutputStream(process.getOutputStream());
			for (String command : commands) {
				// Null entries are skipped, so a lone null command gives a shell that only
				// receives exit.
				if (command == null) continue;
				os.write(command.getBytes());
				os.writeBytes("\n");
				os.flush();
			}
			// The trailing exit lets the shell end on its own so waitFor can return its exit code.
			os.writeBytes("exit\n");
			os.flush();
			if (isNeedResultMsg) {
				successMsg = new StringBuilder();
				errorMsg = new StringBuilder();
			}
			successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
			errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
			// Output is read before waiting for the exit, so a shell with more output than the pipe
			// holds is not left blocked; lines are appended without separators, and kept only when
			// asked for.
			String line;
			while ((line = successResult.readLine()) != null) if (successMsg != null) successMsg.append(line);
			while ((line = errorResult.readLine()) != null) if (errorMsg != null) errorMsg.append(line);
			result = process.waitFor();
		} catch (Exception e) {
			// Any exception is swallowed. The returned result keeps -1, and messages may be
			// partial.
			e.printStackTrace();
		} finally {
			// Streams are closed and the process destroyed on every path, including after an
			// exception.
			CloseUtil.closeIO(os, successResult, errorResult);
			if (process != null) process.destroy();
		}
		return new CommandResult(result, successMsg == null ? null : successMsg.toString(), errorMsg == null ? null : errorMsg.toString());
	}

	/**
	 * 返回的命令结果
	 */
	public static class CommandResult {

		/**
		 * 结果码
		 **/
		public int result;

		/**
		 * 成功信息
		 **/
		public String successMsg;

		/**
		 * 错误信息
		 **/
		public String errorMsg;

		public CommandResult(int result, String successMsg, String errorMsg) {
			this.result = result;
			this.successMsg = successMsg;
			this.errorMsg = errorMsg;
		}

	}

}
