/*
 * Wraps a single mutable list of ServiceClass entries in a data class.
 */
package cn.zaltalia.app.entity.home

data class ServiceClassList(var ServiceClassList: MutableList<ServiceClass>)
