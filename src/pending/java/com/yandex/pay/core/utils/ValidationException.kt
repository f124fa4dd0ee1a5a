/*
 * Wraps a ValidationResult in an exception with the fixed message "Validation failed".
 */
package com.yandex.pay.core.utils

import unnamed.ValidationResult

internal class ValidationException(val validationResult: ValidationResult) : XPlatApiException("Validation failed")
