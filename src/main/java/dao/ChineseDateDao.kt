package dao

import androidx.room.Dao

/**
 * DAO type of the chinesedate table; AppRoomDatabase_Impl lists it among its DAO types.
 */
@Dao
interface ChineseDateDao
