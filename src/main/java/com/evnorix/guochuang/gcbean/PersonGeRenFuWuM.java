/*
 * Pairs an int icon with a String name as a mutable value holder.
 */
package com.evnorix.guochuang.gcbean;

public class PersonGeRenFuWuM {

    private int icon;
    private String name;

    /**
     * Declaring this constructor removes Java's default one, so every instance must be built with
     * both values.
     */
    public PersonGeRenFuWuM(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
