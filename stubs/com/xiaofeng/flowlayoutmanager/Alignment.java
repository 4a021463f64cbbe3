/*
 * Stand-in for FlowLayoutManager's Alignment (the library isn't served here): how FlowLayoutManager
 * places the items of a row. Only LEFT, the one the app uses, is here.
 */
package com.xiaofeng.flowlayoutmanager;

public enum Alignment {
    LEFT
}
