package com.activity;

import android.os.Bundle;

import com.base.BaseActivity;
import com.quarevex.FragmentMyAddBankCard;

import org.obvaren.ihuihao.R;

/**
 * 添加银行卡: hosts FragmentMyAddBankCard (bank, card number, name, bank address and the SMS code) under a
 * toolbar; the fragment closes this screen once the card is saved.
 */
public class ActivityMyAddBankCard extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_add_bank_card);
        initBar(getString(R.string.title_add_acount));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_add_bank_card, FragmentMyAddBankCard.newFragmentMyAddBankCard()).commit();
        }
    }
}
