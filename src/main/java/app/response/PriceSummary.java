/*
 * Mutable holder pairing a GoodsComment with a Goods value and two int counters. Public fields and
 * getter/setter pairs give two equal ways to reach the same values.
 */
package app.response;

public class PriceSummary {
    public GoodsComment item;
    public Goods info;
    public int total;
    public int count;

    public Goods getInfo() {
        return info;
    }

    public GoodsComment getItem() {
        return item;
    }

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public void setInfo(Goods info) {
        this.info = info;
    }

    public void setItem(GoodsComment item) {
        this.item = item;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
