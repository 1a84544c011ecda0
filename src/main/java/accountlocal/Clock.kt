package accountlocal

typealias Clock = Clock2
