/*
 * Exposes one custom permission name as a nested string constant.
 */
package org.obvaren.ihuihao;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="org.obvaren.ihuihao.permission.JPUSH_MESSAGE";
  }
}
