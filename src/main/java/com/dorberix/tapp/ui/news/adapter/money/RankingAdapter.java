/*
 * Renders a ranked list of names with money amounts in RecyclerView items. The first three
 * positions get a crown image and a green amount, and every later position shows its 1-based rank
 * in a circle with a different amount colour. Rank comes only from list order, so the caller's
 * ordering decides who is ranked where.
 */
package com.dorberix.tapp.ui.news.adapter.money;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.Ranking;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ViewHolder> {
    /**
     * Ranked rows, read by position; index 0 is shown as first place.
     */
    private List<Ranking.RanksBean> list;
    private Context context;

    public RankingAdapter(Context context, List<Ranking.RanksBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ranking, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The number, background and compound drawable are reset first so that a recycled
        // holder does not carry over the other style's visuals.
        holder.textNumber.setText("");
        holder.textNumber.setBackground(null);
        holder.textNumber.setCompoundDrawables(null, null, null, null);
        // Positions 0, 1 and 2 pick crowns 1 to 3. Position 3 falls through to the else branch and
        // shows "4".
        if (position == 0) {
            setTextDrawable(R.mipmap.image_crown_1, holder.textNumber);
            holder.text_money.setTextColor(context.getResources().getColor(R.color.green));
        } else if (position == 1) {
            setTextDrawable(R.mipmap.image_crown_2, holder.textNumber);
            holder.text_money.setTextColor(context.getResources().getColor(R.color.green));
        } else if (position == 2) {
            setTextDrawable(R.mipmap.image_crown_3, holder.textNumber);
            holder.text_money.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.textNumber.setBackground(context.getResources().getDrawable(R.drawable.bg_circle));
            // Converts the 0-based position into a 1-based rank.
            holder.textNumber.setText((position+1)+"");
            holder.text_money.setTextColor(context.getResources().getColor(R.color.text_money));
        }
        holder.text_name.setText(list.get(position).getName());
        // The amount is shown after a yuan sign.
        holder.text_money.setText("¥" + list.get(position).getYesdayprofittotal());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textNumber;
        TextView text_name;
        TextView text_money;

        public ViewHolder(View view) {
            super(view);
            textNumber = (TextView) view.findViewById(R.id.text_number);
            text_money = (TextView) view.findViewById(R.id.text_money);
            text_name = (TextView) view.findViewById(R.id.text_name);
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
     * size first; without bounds the drawable would have zero size and not appear.
     */
    private void setTextDrawable(int id, TextView textView) {
        Drawable drawable = context.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
    }
}
