/*
 * Both abstract hooks are package-private, so only classes in this package can implement them.
 */
package com.fendatix.tspmobile.bean;

/**
 * 详情对应的操作控制
 */

public abstract class MessageInfoControler {


    abstract void doOnBeforeground(MessageInfoControler messageInfoBean);

    abstract void doOnBackground(MessageInfoControler messageInfoBean);
}
