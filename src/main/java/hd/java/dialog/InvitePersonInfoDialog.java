/*
 * Declares an empty public class with no members.
 */
package hd.java.dialog;

public class InvitePersonInfoDialog {
}
