// Stand-in for android.databinding.DataBindingUtil of com.android.databinding:library 3.1 (not served):
// inflates or sets a layout and hands its root to the app's generated DataBinderMapper, which makes
// the binding class of that layout.
package android.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DataBindingUtil {
    /**
     * The mapper is generated app code (android.databinding.DataBinderMapper, package-private) that
     * names every binding class. It is looked up by name, as the library does with generated mappers,
     * so this stand-in compiles whether or not every binding class does yet.
     */
    private static final String MAPPER_CLASS = "android.databinding.DataBinderMapper";
    private static Object sMapper;
    private static Method sGetDataBinder;
    private static Method sGetLayoutId;

    private static DataBindingComponent sDefaultComponent = null;

    private DataBindingUtil() {
    }

    /** The component handed to bindings made without one; this app sets none, so it is null. */
    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    /** Inflates the layout like LayoutInflater does and returns the binding of its root. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean attached = parent != null && attachToParent;
        int childrenBefore = attached ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // When attached, inflate returns the parent; the layout's root is the child it added.
        View root = attached ? parent.getChildAt(childrenBefore) : view;
        return bindTo(bindingComponent, root, layoutId);
    }

    /** Sets the layout as the activity's content and returns the binding of its root. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View root = content.getChildAt(content.getChildCount() - 1);
        return bindTo(sDefaultComponent, root, layoutId);
    }

    /**
     * Returns the binding of a root inflated from a binding layout: the one already made for it, or
     * a new one of the layout named by its "layout/<name>_0" tag.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root) {
        ViewDataBinding existing = ViewDataBinding.boundTo(root);
        if (existing != null) {
            return (T) existing;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        int layoutId = (Integer) callMapper(getLayoutIdMethod(), tag);
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bindTo(sDefaultComponent, root, layoutId);
    }

    /** Makes the binding of the given layout for this root through the mapper. */
    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bindTo(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) callMapper(getDataBinderMethod(), bindingComponent, root, layoutId);
    }

    private static synchronized Method getDataBinderMethod() {
        loadMapper();
        return sGetDataBinder;
    }

    private static synchronized Method getLayoutIdMethod() {
        loadMapper();
        return sGetLayoutId;
    }

    private static void loadMapper() {
        if (sMapper != null) {
            return;
        }
        try {
            Class<?> type = Class.forName(MAPPER_CLASS);
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            sGetDataBinder = type.getDeclaredMethod("getDataBinder", DataBindingComponent.class, View.class, int.class);
            sGetDataBinder.setAccessible(true);
            sGetLayoutId = type.getDeclaredMethod("getLayoutId", String.class);
            sGetLayoutId.setAccessible(true);
            sMapper = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + MAPPER_CLASS, e);
        }
    }

    private static Object callMapper(Method method, Object... args) {
        try {
            return method.invoke(sMapper, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
