package app.birthday3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velrobex.calendardatamodel.model.birthday.BirthdayCache

/**
 * Room access to the BirthdayCache table: birthdays kept until they are uploaded.
 */
@Dao
interface BirthdayCacheSource {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg birthdayCaches: BirthdayCache)

    @Query("SELECT * FROM birthdaycache")
    suspend fun getAll(): List<BirthdayCache>

    @Query("DELETE from birthdaycache")
    suspend fun deleteAll()
}
