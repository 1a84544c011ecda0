/*
 * Declares two-way conversion between a domain type and its transfer type.
 */
package app.mapping

interface Mapper<Domain, Dto>{
    fun toDomain(dto: Dto): Domain
    fun toDto(domain: Domain): Dto


}
