package f9;

import com.lantavel.englishkeyboard.database.SavedTranslation;

import java.util.List;

/** The `favorites` table: the saved translations of the speak & translate screens. */
public interface FavoriteDao {
    List<FavoriteItem> getAll();

    void insert(FavoriteItem item);

    void insert(SavedTranslation item);

    void delete(FavoriteItem item);

    void delete(SavedTranslation item);

    void deleteById(int id);

    void clearAll();
}
