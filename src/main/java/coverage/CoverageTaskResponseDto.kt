/*
 * Wraps coverage tasks in one non-nullable content list.
 */
package coverage

data class CoverageTaskResponseDto(val content: List<CoverageTaskDto>)
