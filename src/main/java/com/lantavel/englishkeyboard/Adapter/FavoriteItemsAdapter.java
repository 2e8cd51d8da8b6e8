/*
 * Shows saved translation pairs in a RecyclerView, followed by one blank row after the data.
 * getItemCount reports one more than the list size, and getItemViewType marks that last position
 * as type 2; onCreateViewHolder turns that type into a spacer and onBindViewHolder skips it. Each
 * data row's buttons look up their row when tapped and pass the model's text, language code or id
 * to the DeleteItemCallback, which does the real removal, copy, share or speech. removeAt takes an
 * entry out of the held list and notifies the view so that later rows shift up.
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
import com.Lantavel.englishkeyboard.database.AppRoomDataBase;
import com.Lantavel.englishkeyboard.database.FavouriteModel;
import com.VoiceKeyboard.Englishvoicekeyboard.R;

import java.util.List;

public class FavoriteItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps the caller's list object itself and does not copy it, so removeAt's
     * removal also shows in the caller's list.
     */
    private List<FavouriteModel> listItems;
    private Context context;
    private DeleteItemCallback itemCallback;
    private AppRoomDataBase appRoomDataBase;

    /**
     * The context is used only to load the bounce animation in animate.
     */
    public FavoriteItemsAdapter(List<FavouriteModel> list, DeleteItemCallback deleteItemCallback, Context context) {
        listItems = list;
        itemCallback = deleteItemCallback;
        this.context = context;
    }

    /**
     * Replaces the list and redraws every row. The spacer moves to the new list size, so an empty
     * list still shows one blank row.
     */
    public void updateItems(List<FavouriteModel> list) {
        this.listItems = list;
        notifyDataSetChanged();

    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 2 is the blank trailing row: a bare View at full width. The WRAP_CONTENT height is
        // overwritten with a fixed 120 px.
        if (viewType == 2) {
            View view = new View(viewGroup.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.height = 120;
            view.setLayoutParams(layoutParams);
            return new LastItemViewHolder(view);
        }
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.child_item_favorite, viewGroup, false));
    }

    /**
     * The spacer sits at position listItems.size() and is a LastItemViewHolder, so the instanceof
     * check skips it and get(position) always gets a data index.
     */
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            ((ViewHolder) viewHolder).bind(listItems.get(position));
        }
    }

    /**
     * Three favourites give four rows: positions 0 to 2 are data and position 3 is the spacer.
     */
    public int getItemCount() {
        return listItems.size() + 1;
    }

    /**
     * The base adapter returns 0 for every position, so data rows are type 0 and never clash with
     * the spacer's type 2.
     */
    public int getItemViewType(int position) {
        return position == listItems.size() ? 2 : super.getItemViewType(position);
    }

    /**
     * delete gets only the row position, while deleteitem also gets the model's stored id. copy,
     * share and speak get the translated text, and speak also gets the output language code.
     */
    public interface DeleteItemCallback {


        void delete(int position);

        void deleteitem(int position, int id);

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
        private ImageView favBtn;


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
            this.favBtn = view.findViewById(R.id.btn_fav);

            view.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when tapped, not when bound, so it follows rows that
                    // shifted after earlier removals. A row whose removal is still running has none.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    itemCallback.delete(getAdapterPosition());
                }
            });


            // Share, copy and speak all use getTranslationTo, the output side of the pair, and not
            // the input text.
            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    animate(iv_share);
                    itemCallback.share(listItems.get(getAdapterPosition()).getTranslationTo());
                }
            });

            iv_copyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    animate(iv_copyText);
                    itemCallback.copy(listItems.get(getAdapterPosition()).getTranslationTo());
                }
            });

            iv_speak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    animate(iv_speak);
                    itemCallback.speak(listItems.get(getAdapterPosition()).getTranslationTo(),listItems.get(getAdapterPosition()).getOutputLangCode());

                }
            });

            // This button does not toggle a state. It asks the callback to remove the entry,
            // passing both the current position and the model id.
            favBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    itemCallback.deleteitem(getAdapterPosition(),listItems.get(getAdapterPosition()).getId());
                }
            });



        }

        /**
         * Fills the inflated row from one model: both texts, both language names, and flag images
         * loaded from the drawable resource ids that the model holds.
         */
        void bind(final FavouriteModel model) {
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
     * Loads the bounce animation, sets its duration to 1000 ms and gives it a Bounce interpolator
     * built from 0.2 and 20. An exception is only printed, so the callback call after animate
     * still runs.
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

    /**
     * Expects a data index; passing the spacer position (equal to the size) makes remove throw.
     * notifyItemRemoved animates the row away, then every remaining data row is rebound. With
     * three items, removeAt(1) leaves size 2, rebinds rows 0 and 1, and moves the spacer to
     * position 2.
     */
    public void removeAt(int position) {
        listItems.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, listItems.size());
    }


}
