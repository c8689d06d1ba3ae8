package com.lorririx.swiperefreshlayoutdemo;

/**
 * 分类列表的适配器。NSOrderFragment 只声明了这一类型的字段，尚未使用。
 */
public class ListViewAdapter {
}
