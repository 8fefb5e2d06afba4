/*
 * Mutable single-value box whose value stays null until set is called.
 */
package org.torbevo;

/**
 * 可变的一个容器
 */
public class ValueHolder<T> {
    private T value;
    public T get(){
        return value;
    }
    public void set(T value){
        this.value = value;
    }
}
