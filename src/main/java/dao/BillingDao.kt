/*
 * Room access to the cached store product rows: it reads the rows of one product type as
 * observable data and writes single rows, replacing any that clash.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.lantavel.englishkeyboard.billing.localdb.AugmentedSkuDetails

@Dao
interface BillingDao {
    @Query("SELECT * FROM AugmentedSkuDetails WHERE type = :type")
    fun getSkuDetails(type: String): LiveData<List<AugmentedSkuDetails>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(details: AugmentedSkuDetails)
}
