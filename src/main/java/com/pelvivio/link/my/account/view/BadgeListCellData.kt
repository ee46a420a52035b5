package com.pelvivio.link.my.account.view

/** One cell of the badges list: a badge (its owner's name as the section title) and what it was earned for (value). */
data class BadgeListCellData(val title: String?, val imageUrl: String?, val value: Any?)
