package com.example.vivounion;

/**
 * Parallel arrays: the same index picks one product's id, name and price.
 */
public class GoodsInfo {
    private String[] ids;
    private String[] names;
    private String[] prices;

    public void setIds(String[] ids) {
        this.ids = ids;
    }

    public String[] getIds() {
        return ids;
    }

    public void setNames(String[] names) {
        this.names = names;
    }

    public String[] getNames() {
        return names;
    }

    public void setPrices(String[] prices) {
        this.prices = prices;
    }

    public String[] getPrices() {
        return prices;
    }
}
