/*
 * Shows a list of age strings in a RecyclerView, one TextView row per entry, and reports row taps
 * by position to an optional OnAgeSelectListener. It also serves as the AutoLocateHorizontalView
 * adapter: that view calls onViewSelected to colour the chosen row dark and the others grey, and
 * calls getItemView to get a row view.
 */
package com.bravatro.pelsaro.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravatro.pelsaro.R;

import java.util.List;

public class AgeAdapter extends RecyclerView.Adapter<AgeAdapter.AgeViewHolder> implements AutoLocateHorizontalView.AutoLocateAdapter {

    public Context context;
    public List<String> ageList;
    /**
     * Overwritten on every onCreateViewHolder, so getItemView returns the row inflated last. It is
     * null until the first row has been created.
     */
    public View currentView;

    public OnAgeSelectListener listener = null;

    public AgeAdapter(Context context, List<String> list) {
        this.context = context;
        ageList = list;
    }

    /**
     * 设置年龄选择监听器
     */
    public void setOnAgeSelectListener(OnAgeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewSelected(boolean isChoose, int position, RecyclerView.ViewHolder holder, int selectPos) {
        // The holder must come from this adapter, because any other ViewHolder type fails this
        // cast.
        if (isChoose) {
            ((AgeViewHolder)holder).ageText.setTextColor(Color.parseColor("#333333"));
        } else {
            ((AgeViewHolder)holder).ageText.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public View getItemView() {
        return currentView;
    }

    @Override
    public AgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        currentView = LayoutInflater.from(context).inflate(R.layout.item_age, parent, false);
        return new AgeViewHolder(currentView);
    }

    @Override
    public void onBindViewHolder(AgeViewHolder holder, final int position) {
        holder.ageText.setText(ageList.get(position));
        // The click listener is set again on each bind so that the captured position matches the
        // row's current data. The listener field is read at click time, so setOnAgeSelectListener
        // can be called after binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onAgeSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // ageList must not be null here or in onBindViewHolder.
        return ageList.size();
    }

    public static class AgeViewHolder extends RecyclerView.ViewHolder {

        public TextView ageText;

        public AgeViewHolder(View itemView) {
            super(itemView);
            ageText = itemView.findViewById(R.id.tv_age);
        }
    }

    public interface OnAgeSelectListener {
        void onAgeSelected(int position);
    }
}
