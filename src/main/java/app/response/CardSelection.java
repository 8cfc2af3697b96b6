/*
 * Pairs one BankCardResponse.BankCard with an int count in a plain mutable holder, whose public
 * fields are also reachable through getters and setters.
 */
package app.response;

public class CardSelection {
    public BankCardResponse.BankCard card;
    public int count;

    public BankCardResponse.BankCard getCard() {
        return card;
    }

    public int getCount() {
        return count;
    }

    public void setCard(BankCardResponse.BankCard card) {
        this.card = card;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
