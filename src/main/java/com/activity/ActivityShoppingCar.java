/*
 * Hosts the shopping cart by placing a FragmentShoppingCart into the lin container of its layout
 * when created.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.base.BaseActivity;
import com.quarevex.FragmentShoppingCart;

import org.obvaren.ihuihao.R;
import org.obvaren.ihuihao.databinding.ActivityShoppingCarBinding;

//购物车页面
public class ActivityShoppingCar extends BaseActivity {
    private ActivityShoppingCarBinding binding;

  String  flag;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_car);

        //初始购物车
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // The fragment gets a flag argument with the value activity. Because replace is used,
        // anything already in lin is swapped out.
        Bundle bundle1 = new Bundle();
        bundle1.putString("flag","activity");
        FragmentShoppingCart fragmentShoppingCart = new FragmentShoppingCart();
        fragmentShoppingCart.setArguments(bundle1);
        ft.replace(R.id.lin, fragmentShoppingCart);
        ft.commit();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
