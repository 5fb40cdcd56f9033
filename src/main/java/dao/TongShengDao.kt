package dao

import androidx.room.Dao

/**
 * DAO type of the tongsheng table; AppRoomDatabase_Impl lists it among its DAO types.
 */
@Dao
interface TongShengDao
