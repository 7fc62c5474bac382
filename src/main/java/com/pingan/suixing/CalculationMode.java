/*
 * Tells a price edit which field, cost or quantity, to recompute.
 */
package com.pingan.suixing;

/**
 * 加油金额与数量计算模式主要记录当前编辑的框的类型
 * 
 */
enum CalculationMode
{
    NONE, 
    // 金额模式，数量模式
    // 编辑单价时，根据此模式来计算数量、金额中的一个
    COST, QUANTITY;
}
