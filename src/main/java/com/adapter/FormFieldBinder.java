package com.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.List;

import org.obvaren.ihuihao.R;

/**
 * Binds a text box to the value of a server-defined form field (the lists of
 * CouponManageDetailAdapter, FreightAddTemplateItemAdapter and ProductAttributeSetAdapter). The
 * watcher of a recycled row is removed before the new one is added.
 */
class FormFieldBinder {

    /**
     * Where a field keeps its text.
     */
    interface Value {
        String get();

        void set(String value);
    }

    /**
     * A field whose values are a list: the text is its first entry.
     */
    static Value firstOf(final List<String> values) {
        return new Value() {
            @Override
            public String get() {
                return values != null && values.size() > 0 ? values.get(0) : "";
            }

            @Override
            public void set(String value) {
                if (values == null) {
                    return;
                }
                if (values.size() > 0) {
                    values.set(0, value);
                } else {
                    values.add(value);
                }
            }
        };
    }

    static void bind(EditText editText, Value value, String hint, boolean editable) {
        bind(editText, value, null, hint, editable);
    }

    /**
     * As above; what is typed is also written into mirror, when given.
     */
    static void bind(EditText editText, final Value value, final Value mirror, String hint, boolean editable) {
        Object old = editText.getTag(R.id.et_value);
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        editText.setHint(hint);
        String text = value.get();
        editText.setText(text == null ? "" : text);
        editText.setEnabled(editable);
        if (!editable) {
            editText.setTag(R.id.et_value, null);
            return;
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                value.set(s.toString());
                if (mirror != null) {
                    mirror.set(s.toString());
                }
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_value, watcher);
    }
}
