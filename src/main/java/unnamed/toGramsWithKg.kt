package unnamed

/** A weight in kg as shown by the stepper: below 1 kg in grams ("500 г"), else in kg ("1,5 кг"). */
fun Double.toGramsWithKg(): String =
    if (this < 1.0) "${Math.round(this * 1000)} г" else "${formatDecimal(this)} кг"
