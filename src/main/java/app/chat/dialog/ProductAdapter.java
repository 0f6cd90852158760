/*
 * Shows purchasable products as cells, with selection kept in each Product's is_selected flag.
 * Binding sizes each cell to about a third of the screen width and colors the price and amount by
 * selection state. It also picks a tip label from the product tag. A click reads the position
 * stored on the view and calls select, which either opens the product's client URL and closes the
 * presenter, or redraws the list. getSelectedProduct reads the flags back.
 */
package app.chat.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.presenter.PaymentPresenter;
import app.presenter2.ImageLoadPresenter;
import app.tabs.BaseRecyclerAdapter;
import app.tabs.ViewHolder;
import app.ui2.SafeClickListener;

import com.app.model.protocol.bean.Product;
import com.app.util.DisplayHelper;
import com.bravatro.pelsaro.R;

import java.util.List;

public class ProductAdapter extends BaseRecyclerAdapter<ViewHolder> {
    public List<Product> products;
    public PaymentPresenter presenter;
    public ImageLoadPresenter imageLoader;
    /**
     * Tag values compared in bindItem: firstTag hides both tip labels, and annualTag shows the tip
     * in the annual label.
     */
    public static String firstTag = "first";
    public static String annualTag = "annual_vip";

    public ProductAdapter(Context context, List<Product> products, PaymentPresenter presenter) {
        this.products = products;

        this.presenter = presenter;
        imageLoader = new ImageLoadPresenter();
    }

    /**
     * Sets position i and clears every other product, so after a change one product is selected.
     * Clicking a product that is already selected returns at once, so its URL is not opened again.
     */
    public final void select(int i) {
        //已经选中
        if (products.get(i).isIs_selected()) return;

        for (int j = 0; j < products.size(); j++) {
            if (j == i) {
                products.get(j).setIs_selected(true);
            } else {
                products.get(j).setIs_selected(false);
            }
        }
        // A non-empty client URL is opened through the presenter's router and the presenter is
        // closed instead of redrawing the list. The selection flags set above stay changed in both
        // branches.
        if (!products.get(i).getClient_url().isEmpty()) {
            presenter.getRouter().openUrl(products.get(i).getClient_url());
            presenter.close();
        } else {
            notifyDataChanged();
        }
    }

    public SafeClickListener selectClickListener = new SafeClickListener() {

        @Override
        public void onSafeClick(View view) {
            //单选处理
            int current = (int) view.getTag(view.getId());
            select(current);
        }
    };

    @Override
    public void bindItem(ViewHolder holder, int position) {
        Product product = products.get(position);

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // The width is a third of the screen minus fixed pixel offsets, using integer math. For
        // example, a 1080 px screen gives (1080 - 15) / 3 - 27 = 355 - 27 = 328 px.
        layoutParams.width = (DisplayHelper.getWidthPixels() - 15) / 3 - 27;
        holder.itemView.setLayoutParams(layoutParams);

        holder.setText(R.id.tv_diamonds, product.getNum());
        holder.setText(R.id.tv_money, "¥" + product.getAmount());
        holder.setTextColor(R.id.tv_money, product.isIs_selected() ? Color.parseColor("#FD326E") : Color.parseColor("#999999"));
        holder.setTextColor(R.id.tv_diamonds, product.isIs_selected() ? Color.parseColor("#FD326E") : Color.parseColor("#333333"));
        holder.setVisible(R.id.iv_choose, product.isIs_selected());
        imageLoader.loadImageCached(product.getDiamond_icon(), holder.getImageView(R.id.iv_diamonds));

        if(product.getTag().equals(firstTag)){
            holder.setVisible(R.id.tv_diamond_first, false);
            holder.setVisible(R.id.tv_diamond_annual, (false));
        }else if (product.getTag().equals(annualTag)) {
            holder.setVisible(R.id.tv_diamond_first, false);
            holder.setVisible(R.id.tv_diamond_annual, (true));
            holder.setText(R.id.tv_diamond_annual, getTipText(product));
        } else {
            // Products with any other tag show the tip in the first-style label only when the tip
            // is non-empty; otherwise both labels are hidden.
            if(!TextUtils.isEmpty(getTipText(product))) {
                holder.setVisible(R.id.tv_diamond_first, true);
                holder.setVisible(R.id.tv_diamond_annual, (false));
                holder.setText(R.id.tv_diamond_first, getTipText(product));
            }else{
                holder.setVisible(R.id.tv_diamond_first, false);
                holder.setVisible(R.id.tv_diamond_annual, (false));
            }
        }
        if(TextUtils.isEmpty(product.getGive_diamond_text())){
            // INVISIBLE rather than GONE keeps the text's space in the layout, so cells keep the
            // same size with or without it.
            holder.setVisibility(R.id.tv_send_diamonds, View.INVISIBLE);
        }else{
            holder.setVisibility(R.id.tv_send_diamonds, View.VISIBLE);
            holder.setText(R.id.tv_send_diamonds, product.getGive_diamond_text());
        }
        holder.setSelected(R.id.root_item, product.isIs_selected());
        holder.setItemClickListener(selectClickListener, position);
    }

    public final String getTipText(Product product){
        if(product==null) return "";
        return product.getTip();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_product_new;
    }

    @Override
    public int getDataCount() {
        return products.size();
    }

    public Product getSelectedProduct(){
        // Returns the first product whose flag is set, or null when none is selected.
        for (int i = 0; i<products.size();i++){
            if(products.get(i).isIs_selected()){
                return products.get(i);
            }
        }
        return null;
    }

    public void setPayChannel(String payChannel) {
    }
}
