package com.velrobex.yunocalendar.revamp.data.local.db.room.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of the tongsheng table (the almanac text of one day), as AppRoomDatabase_Impl creates and
 * validates it: a text id and 32 nullable text columns.
 */
@Entity(tableName = "tongsheng")
data class TongShengRoom(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "ba_zi") val baZi: String? = null,
    @ColumnInfo(name = "cai_xi") val caiXi: String? = null,
    @ColumnInfo(name = "day_practice_details") val dayPracticeDetails: String? = null,
    @ColumnInfo(name = "gan_zhi") val ganZhi: String? = null,
    @ColumnInfo(name = "ji1") val ji1: String? = null,
    @ColumnInfo(name = "ji_shen") val jiShen: String? = null,
    @ColumnInfo(name = "ji_shen_fang_wei") val jiShenFangWei: String? = null,
    @ColumnInfo(name = "ji_xing") val jiXing: String? = null,
    @ColumnInfo(name = "ji_xiong") val jiXiong: String? = null,
    @ColumnInfo(name = "jie_qi_src") val jieQiSrc: String? = null,
    @ColumnInfo(name = "jin_ri_pin_fen") val jinRiPinFen: String? = null,
    @ColumnInfo(name = "jin_ri_tai_shen") val jinRiTaiShen: String? = null,
    @ColumnInfo(name = "liu_yao") val liuYao: String? = null,
    @ColumnInfo(name = "peng_zu_bai_ji") val pengZuBaiJi: String? = null,
    @ColumnInfo(name = "peng_zu_bai_ji_long") val pengZuBaiJiLong: String? = null,
    @ColumnInfo(name = "ri_lu") val riLu: String? = null,
    @ColumnInfo(name = "sha_fang") val shaFang: String? = null,
    @ColumnInfo(name = "sheng_xiao") val shengXiao: String? = null,
    @ColumnInfo(name = "shi_chen") val shiChen: String? = null,
    @ColumnInfo(name = "shi_ji") val shiJi: String? = null,
    @ColumnInfo(name = "shi_ke") val shiKe: String? = null,
    @ColumnInfo(name = "shi_ri_chong_sha") val shiRiChongSha: String? = null,
    @ColumnInfo(name = "shi_yi") val shiYi: String? = null,
    @ColumnInfo(name = "timing_data_title") val timingDataTitle: String? = null,
    @ColumnInfo(name = "wu_xing") val wuXing: String? = null,
    @ColumnInfo(name = "xing_shen") val xingShen: String? = null,
    @ColumnInfo(name = "xing_yun_sheng_xiao") val xingYunShengXiao: String? = null,
    @ColumnInfo(name = "xiong_sha") val xiongSha: String? = null,
    @ColumnInfo(name = "yi1") val yi1: String? = null,
    @ColumnInfo(name = "ze_ri_ji_xing") val zeRiJiXing: String? = null,
    @ColumnInfo(name = "zheng_chong") val zhengChong: String? = null,
    @ColumnInfo(name = "zi_bai_jiu_xing") val ziBaiJiuXing: String? = null,
)
