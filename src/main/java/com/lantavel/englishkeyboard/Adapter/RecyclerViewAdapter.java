/*
 * Binds a list of HistoryModel translation records into cards inflated from child_item, each
 * showing source and target text, language names, flags and a heart icon that is filled when the
 * favourites table holds a row matching that record's source and target text. At most one card is
 * expanded at a time: currentPosition holds the expanded card's adapter position, the dropdown
 * toggles it and forces a full rebind, and bind shows the button bar only on that row. Button taps
 * are passed, with the row's current adapter position, to the static listener set in the
 * constructor. Favourite state is queried from the database on every bind.
 */
package com.Lantavel.englishkeyboard.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.Welnofen.speechtotext.typebyvoice.adapter.Bounce;
import com.Lantavel.englishkeyboard.database.AppRoomDataBase;
import com.Lantavel.englishkeyboard.database.FavouriteModel;
import com.Lantavel.englishkeyboard.database.HistoryModel;
import com.VoiceKeyboard.Englishvoicekeyboard.R;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

    private final LayoutInflater inflater;
    private Context context;
    private ArrayList<HistoryModel> list_members;
    int currentSelectedPosition;
   private LinearLayout layout_buttons;
    private android.view.View itemView;
    private android.view.View view;
    int id = -1;
    public static boolean isopen = false;
    private MyViewHolder holder;
    /**
     * Adapter position of the expanded card, or -1 when every card is collapsed; bind reads it,
     * and the dropdown and delete handlers change it.
     */
    private int currentPosition = -1;
    /**
     * Static, so constructing any adapter replaces the listener used by the holders of every
     * adapter instance.
     */
    public static RecyclerViewAdapter.ControlsAdapterlistener onClickListener;
    private List<HistoryModel> favoritesList;
    private AppRoomDataBase appRoomDataBase;

    static {
        // Allow vector drawables to be loaded from resources on older API levels
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public void setHistoryList(List<HistoryModel> model) {
        this.favoritesList = model;
        notifyDataSetChanged();
    }
    /**
     * scrollToBottom is given a scroll amount of 96 or 0 from the dropdown handler, not a row
     * position; the other callbacks get the tapped row's adapter position.
     */
    public interface ControlsAdapterlistener {
        void speakText(View view, int adapterPosition);

        void copyText(View view, int adapterPosition);

        void shareText(View view, int adapterPosition);

        void deleteitem(View view, int adapterPosition);

        void onCardTapped(int adapterPosition);

        void scrollToBottom(int position);

        void addToFavorites(int position);
    }

    /**
     * The list is kept by reference, so removeAt changes the caller's list as well.
     */
    public RecyclerViewAdapter(Context context, ArrayList<HistoryModel> list_members, RecyclerViewAdapter.ControlsAdapterlistener listener, List<HistoryModel> model) {
        this.context = context;
        this.list_members = list_members;
        RecyclerViewAdapter.onClickListener = listener;
        inflater = LayoutInflater.from(context);
        this.favoritesList = model;
    }

    /** For the pager page's ModelClass cards; favourites are looked up in the database. */
    @SuppressWarnings("unchecked")
    public RecyclerViewAdapter(Context context, ArrayList<? extends HistoryModel> list_members, RecyclerViewAdapter.ControlsAdapterlistener listener) {
        // The unchecked cast holds up because this adapter only reads and removes elements and
        // never inserts one; favourites are then looked up through checkFavExist.
        this(context, (ArrayList<HistoryModel>) list_members, listener, null);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view and holder fields are overwritten on each call, so they refer only to the most
        // recently created row.
        view = inflater.inflate(R.layout.child_item, parent, false);
        holder = new MyViewHolder(view);
        return holder;
    }

    @Override

    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return list_members.size();
    }

    /**
     * Rebinds every remaining row as well as animating the removal, so each bind sees its new
     * index; removing index 2 of 5 leaves 4 rows and rebinds indices 0 to 3.
     */
    public void removeAt(int position) {
        list_members.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(0, list_members.size());
    }

    /**
     * Starts a 500 ms slide to the left by the view's own width and sets it GONE in the same call.
     */
    private void rightToLeftAnimate(View view) {
        TranslateAnimation animation = new TranslateAnimation(0f, -view.getWidth(), 0f, 0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        view.setVisibility(View.GONE);
    }

    /**
     * Finds the button bar inside the given view, stores it in the adapter field, makes it visible
     * and slides it in from the left over 500 ms.
     */
    private void leftToRightAnimate(View view) {
        layout_buttons = view.findViewById(R.id.layout_buttons);
        TranslateAnimation animation = new TranslateAnimation(-layout_buttons.getWidth(), 0f, 0f, 0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        layout_buttons.setVisibility(View.VISIBLE);
        layout_buttons.startAnimation(animation);
    }

    /**
     * Made visible first, then moved from one height below its place up to its place; setFillAfter
     * keeps the end position.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight(), 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Slides the view down by its own height and keeps it there; its visibility is left unchanged.
     */
    public void slideDown(View view) {
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, view.getHeight());
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }


    /**
     * currentPosition is kept, so after the swap the card at the same index stays expanded.
     */
    public void setListContent(ArrayList<HistoryModel> list_members) {

        this.list_members = list_members;
        notifyDataSetChanged();

    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for the same position; onCreateViewHolder ignores the type and always inflates the
     * same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Listeners are attached once, here. Each one reads getAdapterPosition() when clicked because
     * a holder's position changes as rows move; a row whose removal is still running has none.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView iv_flaginput;
        public ImageView iv_flagoutput;
        public LinearLayout layout_buttons;
        public TextView tv_input;
        public TextView tv_output;
        public TextView tv_languageinput;
        public TextView tv_languageoutput;
        public ImageView btn_dropdown;
        public ImageView ivMice;
        public ImageView ivCopy;
        public ImageView btnEdit;
        public ImageView btn_fav;
        public ImageView ivShare;
        public ImageView ivDelete;
        public boolean isOpen = false;
        /**
         * Taps on this container go to onClick, which reports onCardTapped.
         */
        private ViewGroup translatedTextContainer;


        public MyViewHolder(final View itemView) {
            super(itemView);
            layout_buttons = itemView.findViewById(R.id.layout_buttons);
            tv_input = itemView.findViewById(R.id.tv_input);
            tv_output = itemView.findViewById(R.id.tv_output);
            tv_languageinput = itemView.findViewById(R.id.tv_languageinput);
            tv_languageoutput = itemView.findViewById(R.id.tv_languageoutput);
            iv_flaginput = itemView.findViewById(R.id.iv_flag_input);
            iv_flagoutput = itemView.findViewById(R.id.iv_flag_output);
            btn_dropdown = itemView.findViewById(R.id.btn_dropdown);
            btnEdit = itemView.findViewById(R.id.btn_edit);
            btn_fav = itemView.findViewById(R.id.btn_fav);
            ivMice = itemView.findViewById(R.id.iv_mice);
            ivCopy = itemView.findViewById(R.id.iv_copy);
             ivDelete = itemView.findViewById(R.id.iv_delete);
             ivShare = itemView.findViewById(R.id.iv_share);
             translatedTextContainer = itemView.findViewById(R.id.translated_text_container);
             translatedTextContainer.setOnClickListener(this);
            // Toggles the expanded card: with currentPosition -1, tapping row 3 sets it to 3 and a
            // scroll of 96; tapping row 3 again resets it to -1 and a scroll of 0.
            btn_dropdown.setOnClickListener(v -> {

                int bottom;
                if (currentPosition == getAdapterPosition()) {

                    currentPosition = -1;
                    bottom = 0;

                } else {
                    currentPosition = getAdapterPosition();
                    bottom = 96;

                }

                // Rebinding everything collapses the previously open card and expands the new one,
                // since bind compares each row with currentPosition.
                notifyDataSetChanged();
                // The first row always scrolls by 0, even when it is being opened. The full
                // rebind clears the adapter position, so the row's layout position is read.
                if (getLayoutPosition() == 0) {
                    bottom = 0;
                }


                onClickListener.scrollToBottom(bottom);


            });


        // The heart image is not changed here; it only updates when the row is next bound and bind
        // queries the table again.
        btn_fav.setOnClickListener(view -> {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            animate(btn_fav);
            onClickListener.addToFavorites(getAdapterPosition());
        });

            btnEdit.setOnClickListener(view -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                animate(btnEdit);
                onClickListener.onCardTapped(getAdapterPosition());
        });

          ivMice.setOnClickListener(view -> {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            animate(ivMice);
            int position = getAdapterPosition();
            onClickListener.speakText(view, position);
        });

        ivDelete.setOnClickListener(view -> {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            animate(ivDelete);
            onClickListener.deleteitem(view, getAdapterPosition());
            // Reset after the listener runs so that, once the rows shift, whichever row takes over
            // the deleted index does not appear expanded.
            currentPosition = -1;
        });
          ivShare.setOnClickListener(view -> {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            animate(ivShare);
            int position = getAdapterPosition();
            onClickListener.shareText(view, position);
        });
       ivCopy.setOnClickListener(view -> {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            animate(ivCopy);
            int position = getAdapterPosition();
            onClickListener.copyText(view, position);
        });


        }

        /**
         * With currentPosition 2, row 2 gets the visible button bar and the black arrow, while
         * every other row gets the plain arrow and a hidden bar.
         */
        private void bind(int position) {
            HistoryModel historyModel = list_members.get(position);
            tv_input.setText(historyModel.getTranslationFrom());
            tv_output.setText(historyModel.getTranslationTo());
            iv_flaginput.setImageDrawable(historyModel.getInputDrawable());
            iv_flagoutput.setImageDrawable(historyModel.getOutputDrawable());
            tv_languageinput.setText(historyModel.getLanguageFrom());
            tv_languageoutput.setText(historyModel.getLanguageTo());
            // Runs a query over the whole favourites table on the thread that binds the row, once
            // per bind.
            boolean isFavorite = checkFavExist(historyModel);
            btn_fav.setImageResource(isFavorite ? R.drawable.heart_fill : R.drawable.heart_line);
            // Both branches set visibility and icon, because a rebound holder must drop the state
            // left by its previous bind.
            if (currentPosition == position) {
                layout_buttons.setVisibility(View.VISIBLE);
                btn_dropdown.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_arrow_drop_down_black_24dp));
            } else {
                btn_dropdown.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_arrow_drop_down));
                layout_buttons.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            onClickListener.onCardTapped(getAdapterPosition());

        }
    }
        /**
         * Bounce lasts 1000 ms with Bounce(0.2, 20). Any exception is printed and ignored, so the
         * click listener still runs afterwards.
         */
        private void animate(ImageView animationImageView) {
            try {
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
                animation.setDuration(1000);
                animation.setInterpolator(new Bounce(0.2, 20));
                animationImageView.startAnimation(animation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Builds a FavouriteModel that has only the source and target text set and relies on
         * List.contains, so the match depends on FavouriteModel.equals compared against rows whose
         * other fields may be filled in.
         */
        private boolean checkFavExist(HistoryModel model) {
            FavouriteModel favouriteModel = new FavouriteModel();
            favouriteModel.setTranslationFrom(model.getTranslationFrom());
            favouriteModel.setTranslationTo(model.getTranslationTo());
            appRoomDataBase = AppRoomDataBase.getDatabase(context);
            return appRoomDataBase.getFavoritesDao().getAll().contains(favouriteModel);


        }
    }
