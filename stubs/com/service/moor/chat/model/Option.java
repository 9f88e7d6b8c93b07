/*
 * Stand-in for the customer-service chat SDK's option model (com.service.moor.chat.model.Option, not
 * served here): one choice shown as a tag, by name, selected or not.
 */
package com.service.moor.chat.model;

public class Option {

    public String name;
    public boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
