/*
 * Lets the user spend account points on one of four fixed-price goods and keeps the shown balance
 * current through three background HTTP calls. onCreate reads the stored unique id, starts loading
 * the goods list and wires the four buttons to one listener, and onResume fetches the account
 * balance. A click maps the button to a price and looks up the good with that price in the loaded
 * list. It then either asks for a phone number and posts an exchange order, or offers to leave for
 * the main screen when points are short. The goods array and userPoints are set in AsyncTask
 * completion callbacks and read by the click listener, so clicks made before the goods load get a
 * not-loaded toast.
 */
package com.brirarex.wifiprotect;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.brirarex.wifiprotect.net.HttpRequestBuilder;
import com.brirarex.wifiprotect.json.api.AccountInfoResponse;
import com.brirarex.wifiprotect.json.api.ExchangeOrderRequest;
import com.brirarex.wifiprotect.json.api.ExchangeOrderResponse;
import com.brirarex.wifiprotect.json.api.GoodsExchangeResponse;

import java.util.regex.Pattern;

public class PointExchangeActivity extends AppCompatActivity {
    /**
     * Null until the goods request succeeds; the click listener checks for this before indexing.
     */
    protected GoodsExchangeResponse.Good[] goods;
    /**
     * Zero until the first account response arrives, so early clicks take the insufficient-points
     * branch once goods are loaded.
     */
    protected int userPoints = 0;
    /**
     * Identifies the user in the balance and order requests; empty if no id has been stored.
     */
    protected String uniqueId = "";

    private void exchangeGoods(final String phone, final String goodsId) {
        new AsyncTask<Void, Void, ExchangeOrderResponse>() {
            @Override
            protected ExchangeOrderResponse doInBackground(Void... params) {
                // The order body carries the phone number, the user's id and the good's server id
                // as a string.
                ExchangeOrderRequest orderRequest = new ExchangeOrderRequest();
                orderRequest.setObject(phone);
                orderRequest.setUnique_id(uniqueId);
                orderRequest.setGoods_id(goodsId);

                HttpRequestBuilder<ExchangeOrderResponse> requestBuilder = new HttpRequestBuilder<>();
                // onPostExecute treats a null result or a non-zero code as failure.
                return requestBuilder
                        .url("http://api.example/api/v1/exchange/order/")
                        .parseAs(ExchangeOrderResponse.class)
                        .addHeader("Content-Type", "application/json")
                        .post(orderRequest);
            }

            @Override
            protected void onPostExecute(ExchangeOrderResponse exchangeOrderResponse) {
                String msg;
                if (exchangeOrderResponse != null && exchangeOrderResponse.getCode() == 0) {
                    msg = "积分兑换成功！";
                    // Balance is re-fetched so the label reflects the exchange.
                    refreshUserPoints();
                } else {
                    msg = "积分兑换失败！请重新兑换！";
                }
                // add alert dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(PointExchangeActivity.this);
                builder.setTitle(msg);
                builder.setPositiveButton("朕知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }.execute();
    }

    private String getUniqueId() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Returns an empty string when nothing has been saved under unique_id.
        return preferences.getString("unique_id", "");
    }

    private void refreshUserPoints() {
        new AsyncTask<Void, Void, AccountInfoResponse>() {
            @Override
            protected AccountInfoResponse doInBackground(Void... params) {
                String accountUrl = "http://api.example/api/v1/account/";
                // The id is appended to the query string unchanged.
                accountUrl += "?unique_id=" + uniqueId;
                HttpRequestBuilder<AccountInfoResponse> requestBuilder = new HttpRequestBuilder<>();
                return requestBuilder
                        .url(accountUrl)
                        .parseAs(AccountInfoResponse.class)
                        .addHeader("Content-Type", "application/json")
                        .get();
            }

            @Override
            protected void onPostExecute(AccountInfoResponse accountInfoResponse) {
                if (accountInfoResponse!=null) {
                    // Only a non-null response updates the cached balance and label; otherwise the
                    // previous value stays.
                    userPoints = accountInfoResponse.getUser_info().getScore();
                    // refresh ui, display user point
                    TextView txtUserPoint = (TextView)findViewById(R.id.txtUserPoint);
                    txtUserPoint.setText(Integer.toString(userPoints));
                }
            }
        }.execute();
    }

    public void loadGoods() {
        new AsyncTask<Void, Void, GoodsExchangeResponse>() {
            @Override
            protected GoodsExchangeResponse doInBackground(Void... params) {
                HttpRequestBuilder<GoodsExchangeResponse> requestBuilder = new HttpRequestBuilder<>();
                return requestBuilder
                        .url("http://api.example/api/v1/exchange/goods/")
                        .parseAs(GoodsExchangeResponse.class)
                        .addHeader("Content-Type", "application/json")
                        .get();
            }

            @Override
            protected void onPostExecute(GoodsExchangeResponse goodsResponse) {
                if (goodsResponse!=null) {
                    // Buttons are relabelled only after the goods arrive and keep their layout
                    // text until then.
                    goods = goodsResponse.getGoods();
                    updateGoodButtons();
                }
            }
        }.execute();
    }

    /**
     * Sets each button's label to the points cost of the good with the matching price (5, 10, 20
     * or 50). Goods with other prices are ignored, and if two goods share a price the later one
     * wins. It expects goods to be set, and loadGoods calls it right after assigning it.
     */
    public void updateGoodButtons() {
        // loop to find specific goods,
        for (GoodsExchangeResponse.Good good : goods) {
            switch (good.getPrice()) {
                case  5: { Button btn5Yuan = (Button) findViewById(R.id.btnEx5yuan);
                    btn5Yuan.setText(Integer.toString(good.getScore())); }
                    break;
                case 10: { Button btn10Yuan = (Button) findViewById(R.id.btnEx10yuan);
                    btn10Yuan.setText(Integer.toString(good.getScore())); }
                    break;
                case 20: { Button btn20Yuan = (Button) findViewById(R.id.btnEx20yuan);
                    btn20Yuan.setText(Integer.toString(good.getScore())); }
                    break;
                case 50: { Button btn50Yuan = (Button) findViewById(R.id.btnEx50yuan);
                    btn50Yuan.setText(Integer.toString(good.getScore())); }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_exchange);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0);
        }

        // Read here, before onResume sends the first balance request that uses it.
        uniqueId = getUniqueId();
        // load from server
        loadGoods();
        View.OnClickListener goodsListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price stays 0 for any other view, which then finds no good unless one has price
                // 0.
                int price = 0;
                switch (v.getId()) {
                    case R.id.btnEx5yuan:
                        price = 5;
                        break;
                    case R.id.btnEx10yuan:
                        price = 10;
                        break;
                    case R.id.btnEx20yuan:
                        price = 20;
                        break;
                    case R.id.btnEx50yuan:
                        price = 50;
                        break;
                }
                // the good of the button's price, wherever the server lists it
                int goodIndex = 0;
                // The linear search stops at the first good with this price; goodIndex ==
                // goods.length means none matched.
                while (goods != null && goodIndex < goods.length && goods[goodIndex].getPrice() != price) {
                    goodIndex++;
                }
                // Covers both a goods list not yet loaded and a price missing from it.
                if (goods == null || goodIndex == goods.length) {
                    Toast.makeText(PointExchangeActivity.this, "商品信息尚未加载", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Points are compared with the good's score, its points cost. For example, 1200
                // points against a cost of 1000 opens the phone dialog, while 800 shows the
                // insufficient-points dialog.
                if (goods != null && goodIndex < goods.length && userPoints>=goods[goodIndex].getScore()) {
                    // add alert dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(PointExchangeActivity.this);
                    builder.setTitle("请输入要充值的手机号码");
                    // add edittext
                    final EditText phoneInput = new EditText(PointExchangeActivity.this);
                    builder.setView(phoneInput);
                    // set listener
                    builder.setPositiveButton("确定", null);

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    // Copied to a final local because the inner listener cannot capture the
                    // reassigned loop index.
                    final int goodIndexInsideListener = goodIndex;
                    final AlertDialog dialog = builder.create();
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {

                            // The button is fetched after show, when the dialog's views exist.
                            Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                            b.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String phone = phoneInput.getText().toString();
                                    // TODO: optimize checking phone number.
                                    Pattern p = Pattern.compile("^1[3|4|5|7|8][0-9]\\d{8}$");

                                    if (p.matcher(phone).matches()) {
                                        // The order is sent with the good's server id, not its
                                        // price or array index.
                                        exchangeGoods(phone, Integer.toString(goods[goodIndexInsideListener].getId()));
                                        dialogInterface.dismiss();
                                    } else {
                                        // Invalid input clears the field and shows the error as a
                                        // hint, leaving the dialog open for another try.
                                        phoneInput.setText("");
                                        phoneInput.setHint("您输入的手机号码格式不正确");
                                        phoneInput.requestFocus();
                                    }
                                }
                            });
                        }
                    });

                    dialog.show();
                } else {
                    // add alert dialog
                    AlertDialog.Builder builder = new AlertDialog.Builder(PointExchangeActivity.this);
                    builder.setTitle("您的积分不足");
                    builder.setMessage("是否要去赚取更多积分？");
                    builder.setPositiveButton("现在就去", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Logs the user's choice as an analytics event before leaving.
                            StatService.onEvent(PointExchangeActivity.this, "GoAppWall", "Yes");
                            dialog.dismiss();
                            // open the main screen on its second tab
                            Intent startTabIntent = new Intent(PointExchangeActivity.this, MainActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("tab", 1);
                            startTabIntent.putExtras(bundle);
                            startActivity(startTabIntent);
                            finish();
                        }
                    }).setNegativeButton("以后再去", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            StatService.onEvent(PointExchangeActivity.this, "GoAppWall", "No");
                            dialog.dismiss();
                        }
                    });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        };

        // TODO: give these buttons a class, id: 0,1,2... price, condition
        Button btnEx5yuan = (Button)findViewById(R.id.btnEx5yuan);
        btnEx5yuan.setOnClickListener(goodsListener);

        Button btnEx10yuan = (Button)findViewById(R.id.btnEx10yuan);
        btnEx10yuan.setOnClickListener(goodsListener);

        Button btnEx20yuan = (Button)findViewById(R.id.btnEx20yuan);
        btnEx20yuan.setOnClickListener(goodsListener);

        Button btnEx50yuan = (Button)findViewById(R.id.btnEx50yuan);
        btnEx50yuan.setOnClickListener(goodsListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balance is re-fetched each time the screen comes to the front, including the first show
        // after onCreate.
        refreshUserPoints();
    }
}
