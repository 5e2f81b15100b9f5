/*
 * Declares two fixed integer constants: _all is 0 and data is 1.
 */
package org.obvaren.ihuihao;

public class BR {
    public static final int _all = 0;
    public static final int data = 1;
}
