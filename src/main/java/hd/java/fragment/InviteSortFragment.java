/*
 * Declares a BaseFragment subclass that adds no members or behavior.
 */
package hd.java.fragment;

import com.base.BaseFragment;

public class InviteSortFragment extends BaseFragment {
}
