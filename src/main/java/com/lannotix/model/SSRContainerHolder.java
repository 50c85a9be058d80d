/*
 * Pairs an SSRContainer with a selection flag and a position index that starts at 0; the flag has
 * no getter here.
 */
package com.lannotix.model;

public class SSRContainerHolder {
    SSRContainer container;
    boolean selected;
    int index = 0;

    public SSRContainer getContainer() {
        return container;
    }

    public void setContainer(SSRContainer container) {
        this.container = container;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
