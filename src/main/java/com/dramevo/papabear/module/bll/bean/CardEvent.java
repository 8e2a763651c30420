package com.dramevo.papabear.module.bll.bean;

/**
 * Sticky event: the coupon chosen for an order; an empty event means no coupon.
 */
public class CardEvent {
    private String cardId;
    private String cardName;
    private double reducePrice;

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public double getReducePrice() {
        return reducePrice;
    }

    public void setReducePrice(double reducePrice) {
        this.reducePrice = reducePrice;
    }
}
