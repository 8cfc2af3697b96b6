/*
 * Plain mutable holder that groups a Goods value, a remark, a list of CategoryList.CategoryItem
 * products and two counters. Every field is public and also has a getter and setter, so callers
 * may use either.
 */
package app.response;

import java.util.List;

public class OrderDetail {
    public int total;
    public int count;
    public Goods info;
    public String remark;
    /**
     * setProducts stores the caller's list by reference and doesn't copy it.
     */
    public List<CategoryList.CategoryItem> products;

    public List<CategoryList.CategoryItem> getProducts() {
        return products;
    }

    public Goods getInfo() {
        return info;
    }

    public String getRemark() {
        return remark;
    }

    public int getTotal() {
        return total;
    }

    public int getCount() {
        return count;
    }

    public void setProducts(List<CategoryList.CategoryItem> products) {
        this.products = products;
    }

    public void setInfo(Goods info) {
        this.info = info;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
