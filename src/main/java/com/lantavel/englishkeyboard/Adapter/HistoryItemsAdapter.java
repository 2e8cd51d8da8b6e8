/*
 * Lists translation history entries in a RecyclerView and adds a blank 120 px row after the last
 * entry. The reported count is one more than the list size, and the extra position gets view type
 * 2, which creates a plain spacer view that is never bound. Each entry row reads its adapter
 * position at tap time and forwards the matching model's translated text, output language code or
 * id to the DeleteItemCallback, which handles removal, copying, sharing and speech. Share, copy
 * and speak play a bounce animation on the tapped icon before calling the callback.
 */
package com.Lantavel.englishkeyboard.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Welnofen.speechtotext.typebyvoice.adapter.Bounce;
import com.Lantavel.englishkeyboard.database.HistoryModel;
import com.VoiceKeyboard.Englishvoicekeyboard.R;

import java.util.List;

public class HistoryItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is held directly; updateItems swaps in a new one.
     */
    private List<HistoryModel> listItems;
    private Context context;
    private DeleteItemCallback itemCallback;

    /**
     * The context is used only to load the bounce animation.
     */
    public HistoryItemsAdapter(List<HistoryModel> list, DeleteItemCallback deleteItemCallback, Context context) {
        listItems = list;
        itemCallback = deleteItemCallback;
        this.context = context;
    }

    /**
     * Swaps the list and redraws every row. The spacer then sits at the new size, so with no
     * entries only the blank row remains.
     */
    public void updateItems(List<HistoryModel> list) {
        this.listItems = list;
        notifyDataSetChanged();

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View type 2 gets a plain View, full width and 120 px high. The WRAP_CONTENT height
        // passed is replaced.
        if (viewType == 2) {
            View view = new View(viewGroup.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.height = 120;
            view.setLayoutParams(layoutParams);
            return new LastItemViewHolder(view);
        }
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.child_item_history, viewGroup, false));
    }

    /**
     * Only entry rows are ViewHolder instances, so the spacer at position listItems.size() is
     * never bound and get(position) stays within the list.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).bind(listItems.get(position));
        }
    }

    /**
     * Two history entries give three rows, with the spacer at position 2.
     */
    public int getItemCount() {
        return listItems.size() + 1;
    }

    /**
     * Non-spacer rows get the base adapter's type, 0, so they never take the spacer's type 2.
     */
    public int getItemViewType(int position) {
        return position == listItems.size() ? 2 : super.getItemViewType(position);
    }

    /**
     * delete receives only a row position. deleteItem also carries the model id. copy, share and
     * speak receive the translated text, and speak also receives the output language code.
     */
    public interface DeleteItemCallback {

        void delete(int position);

        void deleteItem(int position,int id);

        void copy(String text);

        void share(String text);

        void speak(String text,String languageCode);
    }

    class LastItemViewHolder extends RecyclerView.ViewHolder {
        LastItemViewHolder(View view) {
            super(view);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_input;
        private TextView tv_output;
        private TextView tv_languageinput;
        private TextView tv_languageoutput;
        private ImageView iv_flaginput;
        private ImageView iv_flagoutput;
        private ImageView iv_share;
        private ImageView iv_copyText;
        private ImageView iv_speak;
        private ImageView deleteHistoryBtn;


        ViewHolder(View view) {
            super(view);
            this.tv_input = view.findViewById(R.id.tv_input);
            this.tv_output = view.findViewById(R.id.tv_output);
            this.tv_languageinput = view.findViewById(R.id.tv_languageinput);
            this.tv_languageoutput = view.findViewById(R.id.tv_languageoutput);
            this.iv_flaginput = view.findViewById(R.id.iv_flag_input);
            this.iv_flagoutput = view.findViewById(R.id.iv_flag_output);
            this.iv_share = view.findViewById(R.id.shareBtn);
            this.iv_copyText = view.findViewById(R.id.copyBtn);
            this.iv_speak = view.findViewById(R.id.speakBtn);
            this.deleteHistoryBtn = view.findViewById(R.id.btnDelete);


            // The row layout has two delete controls. btn_delete reports only the position, while
            // btnDelete, handled below, also sends the entry's id.
            view.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemCallback.delete(getAdapterPosition());
                }
            });


            // These handlers read getAdapterPosition() at tap time, so a row uses its current
            // index even after earlier rows were removed.
            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animate(iv_share);
                    itemCallback.share(listItems.get(getAdapterPosition()).getTranslationTo());
                }
            });

            iv_copyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animate(iv_copyText);
                    itemCallback.copy(listItems.get(getAdapterPosition()).getTranslationTo());
                }
            });

            iv_speak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    animate(iv_speak);
                    itemCallback.speak(listItems.get(getAdapterPosition()).getTranslationTo(),listItems.get(getAdapterPosition()).getOutputLangCode());

                }
            });

            // Reads the position twice, once to pass it and once to fetch the model whose id is
            // sent along with it.
            deleteHistoryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemCallback.deleteItem(getAdapterPosition(),listItems.get(getAdapterPosition()).getId());
                }
            });



        }

        /**
         * Sets both texts and both language names, and loads the two flag images from drawable
         * resource ids stored on the model.
         */
        void bind(final HistoryModel model) {
            this.tv_input.setText(model.getTranslationFrom());
            this.tv_output.setText(model.getTranslationTo());
            this.iv_flaginput.setImageDrawable(itemView.getResources().getDrawable(model.getInputDrawableResource()));
            this.iv_flagoutput.setImageDrawable(itemView.getResources().getDrawable(model.getOutputDrawableResource()));
            this.iv_flaginput.setImageDrawable(itemView.getContext().getResources().getDrawable(model.getInputDrawableResource()));
            this.iv_flagoutput.setImageDrawable(itemView.getContext().getResources().getDrawable(model.getOutputDrawableResource()));
            this.tv_languageinput.setText(model.getLanguageFrom());
            this.tv_languageoutput.setText(model.getLanguageTo());
        }
    }

    /**
     * Loads the bounce animation, sets a 1000 ms duration and uses a Bounce interpolator built
     * from 0.2 and 20. Any exception is printed and dropped, so the click handler still calls the
     * callback afterwards.
     */
    private void animate(ImageView imageView) {
        Animation myAnim;
        try {
            myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce);
            myAnim.setDuration(1000);

            Bounce interpolator = new Bounce(0.2, 20);
            myAnim.setInterpolator(interpolator);
            imageView.startAnimation(myAnim);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
