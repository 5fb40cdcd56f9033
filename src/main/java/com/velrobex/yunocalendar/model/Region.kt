package com.velrobex.yunocalendar.revamp.data.remote.model

import com.google.gson.annotations.Expose
import kotlinx.serialization.Serializable

/**
 * No defaults: kotlinx.serialization rejects JSON missing id, regionKey or labels.
 */
@Serializable
data class Region(
  @Expose
  val id: Int,
  @Expose
  val regionKey: String,
  @Expose
  val labels: List<LocalizedLabel>
)
