package com.zennoro.appmerry.dailybudgetapplication.Models;

/**
 * One expense row: what was bought and its price.
 */
public class Expense {

    private String name;
    private int price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
