package model

/** A day's birthday in the day details: the lists' birthday row (name, age reached, label). */
typealias Birthday = eventlist.Birthday2
