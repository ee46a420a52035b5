package model

/** An action row's item (the action text binding's variable; its layout reads no field of it). */
class ActionItem
