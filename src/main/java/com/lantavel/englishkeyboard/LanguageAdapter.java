/*
 * Shows a list of language name strings, one text row each, and forwards taps and long presses to
 * an OnItemClickListener. Each holder asks its adapter for the listener at click time, so a
 * listener set after rows exist, or replaced later, still receives later clicks. With no listener
 * set, clicks do nothing and long presses are still consumed.
 */
package com.Lantavel.englishkeyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.VoiceKeyboard.Englishvoicekeyboard.R;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.MyHolder> {

    private Context context;
    private ArrayList<String> mLanguageList;
    private OnItemClickListener onItemClickListener;


    /**
     * The list is stored as given; a null list makes getItemCount return 0, so no row is bound.
     */
    public LanguageAdapter(Context context,ArrayList<String> languageList) {
        this.context=context;
        mLanguageList=languageList;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Inflates through the LAYOUT_INFLATER_SERVICE of the context given to the constructor,
        // not of the parent.
        v = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.language_item,parent,false);
        MyHolder ch= new MyHolder(v,this);
        return  ch;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.tv_language_title.setText(mLanguageList.get(position));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return this.onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return (mLanguageList == null) ? 0 : mLanguageList.size();
    }

    /**
     * The holder keeps its adapter so both click handlers can fetch the current listener.
     */
    public class MyHolder extends RecyclerView.ViewHolder implements  View.OnClickListener,View.OnLongClickListener{
        private TextView tv_language_title;
        private LanguageAdapter adapter;



        public MyHolder(View itemView, LanguageAdapter adapter) {
            super(itemView);
            this.adapter=adapter;

            tv_language_title= itemView.findViewById(R.id.tv_language_title);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);

        }

        /**
         * Passes this holder and its position, so the listener can read the row or the list entry.
         */
        @Override
        public void onClick(View v) {
            LanguageAdapter.OnItemClickListener itemClickListener = adapter.getOnItemClickListener();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this,getPosition());
            }
        }

        /**
         * Returns true even with no listener, so the long press never also fires a normal click.
         */
        @Override
        public boolean onLongClick(View v) {
            LanguageAdapter.OnItemClickListener itemClickListener = adapter.getOnItemClickListener();
            if (itemClickListener != null) {
                itemClickListener.onItemLongClick(getAdapterPosition(), v);
            }
            return true;
        }

    }
    public interface OnItemClickListener {
        void onItemClick(MyHolder holder, int pos);
        void onItemLongClick(int pos, View v);
    }
}
