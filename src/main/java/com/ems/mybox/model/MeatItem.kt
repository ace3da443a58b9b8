package com.ems.mybox.model

import g9.b_2

/**
 * Every field is nullable with a null default, so callers must null-check.
 */
data class MeatItem(

	@field:b_2("meat_source_id")
	val meat_source_id: String? = null,

	@field:b_2("name")
	val name: String? = null,
	@field:b_2("local")
	val local: String? = null
)
