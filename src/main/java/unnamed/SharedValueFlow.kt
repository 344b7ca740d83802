package unnamed

/** A hot flow whose values are shared by all its collectors. */
interface SharedValueFlow : ValueFlow
