package moduletype

/** The feed modules' view types; each module adapter names its own fixed type. */
object ModuleViewType
