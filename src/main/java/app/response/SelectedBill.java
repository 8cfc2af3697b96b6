/*
 * Mutable holder pairing one BillResponse.BillItem with an int count, exposed both as public
 * fields and through getters and setters.
 */
package app.response;

public class SelectedBill {

    public BillResponse.BillItem bill;
    public int count;

    public BillResponse.BillItem getBill() {
        return bill;
    }

    public int getCount() {
        return count;
    }

    public void setBill(BillResponse.BillItem bill) {
        this.bill = bill;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
