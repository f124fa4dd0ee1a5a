package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.basket.domain.usecase.GetBasketFlowUseCase
import kz.zenleria.arbuzkz.collection.data.CollectionAPIRepository
import kz.zenleria.arbuzkz.collection.domain.repository.CollectionRepository
import kz.zenleria.arbuzkz.collection.domain.usecase.GetCollectionDataUseCase
import kz.zenleria.arbuzkz.collection.domain.usecase.GetCollectionProductsFlowUseCase
import kz.zenleria.arbuzkz.collection.presentation.CollectionFragment
import kz.zenleria.arbuzkz.collection.presentation.CollectionViewModel
import kz.zenleria.arbuzkz.core.network.CollectionService
import kz.zenleria.arbuzkz.favorites.domain.usecase.GetFavoritesFlowUseCase
import kz.zenleria.arbuzkz.product.controller.ProductListDelegate
import kz.zenleria.arbuzkz.product.mappers.ProductMapper
import unnamed.AppRouter
import unnamed.BeanKind
import unnamed.BeanDefinition
import unnamed.ClassLocator
import unnamed.CoreScopes
import unnamed.EmptyList
import unnamed.FactoryInstanceFactory
import unnamed.Module
import unnamed.ModuleDsl
import unnamed.Scope
import unnamed.SingleInstanceFactory
import unnamed.ParametersHolder

/**
 * Builds the only CollectionRepository instance, because collectionModule registers it as a
 * singleton. CollectionService and ProductMapper must be registered elsewhere.
 */
private fun createCollectionRepository(scope: Scope, params: ParametersHolder): CollectionRepository {
    return CollectionAPIRepository(scope.get(ClassLocator.factory.kotlinClass(CollectionService::class.java), null, null), scope.get(ClassLocator.factory.kotlinClass(ProductMapper::class.java), null, null))
}

private fun createGetCollectionDataUseCase(scope: Scope, params: ParametersHolder): GetCollectionDataUseCase {
    return GetCollectionDataUseCase(scope.get(ClassLocator.factory.kotlinClass(CollectionRepository::class.java), null, null))
}

private fun createGetCollectionProductsFlowUseCase(scope: Scope, params: ParametersHolder): GetCollectionProductsFlowUseCase {
    return GetCollectionProductsFlowUseCase(scope.get(ClassLocator.factory.kotlinClass(CollectionRepository::class.java), null, null))
}

/**
 * The caller must pass CollectionFragment.Args as parameter 0. Each dependency is resolved into a
 * named local so that the constructor call can put them in its own order. That order differs from
 * the order of resolution: the delegate comes first and the flow use cases come in reverse.
 */
private fun createCollectionViewModel(scope: Scope, params: ParametersHolder): CollectionViewModel {
    val args: CollectionFragment.Args = params.elementAt(0, ClassLocator.factory.kotlinClass(CollectionFragment.Args::class.java))
    val router: AppRouter = scope.get(ClassLocator.factory.kotlinClass(AppRouter::class.java), null, null)
    val productListDelegate: ProductListDelegate = scope.get(ClassLocator.factory.kotlinClass(ProductListDelegate::class.java), null, null)
    val getCollectionDataUseCase: GetCollectionDataUseCase = scope.get(ClassLocator.factory.kotlinClass(GetCollectionDataUseCase::class.java), null, null)
    val getBasketFlowUseCase: GetBasketFlowUseCase = scope.get(ClassLocator.factory.kotlinClass(GetBasketFlowUseCase::class.java), null, null)
    val getFavoritesFlowUseCase: GetFavoritesFlowUseCase = scope.get(ClassLocator.factory.kotlinClass(GetFavoritesFlowUseCase::class.java), null, null)
    val getCollectionProductsFlowUseCase: GetCollectionProductsFlowUseCase = scope.get(ClassLocator.factory.kotlinClass(GetCollectionProductsFlowUseCase::class.java), null, null)
    // Arguments are positional. Swapping the two flow use cases or the favorites and basket use
    // cases would fail to compile only if their types differ, and here they do.
    return CollectionViewModel(productListDelegate, args, router, getCollectionDataUseCase, getCollectionProductsFlowUseCase, getFavoritesFlowUseCase, getBasketFlowUseCase)
}


/**
 * The repository is a singleton, shared by every collection use case. The use cases and the view
 * model are factories, so each is built anew on every request.
 */
val collectionModule: Module = ModuleDsl.module {
    val repositoryDefinition = BeanDefinition(
        CoreScopes.GLOBAL_SCOPE_ID,
        ClassLocator.factory.kotlinClass(CollectionRepository::class.java),
        null,
        { createCollectionRepository(this, it) },
        BeanKind.Singleton,
        EmptyList.INSTANCE
    )
    val repositoryFactory = SingleInstanceFactory(repositoryDefinition)
    addFactory(repositoryFactory)
    // Singletons of an eagerly created module are instantiated on start.
    if (createdAtStart) {
        addEagerInstance(repositoryFactory)
    }
    val dataDefinition = BeanDefinition(
        CoreScopes.GLOBAL_SCOPE_ID,
        ClassLocator.factory.kotlinClass(GetCollectionDataUseCase::class.java),
        null,
        { createGetCollectionDataUseCase(this, it) },
        BeanKind.Factory,
        EmptyList.INSTANCE
    )
    addFactory(FactoryInstanceFactory(dataDefinition))
    val productsDefinition = BeanDefinition(
        CoreScopes.GLOBAL_SCOPE_ID,
        ClassLocator.factory.kotlinClass(GetCollectionProductsFlowUseCase::class.java),
        null,
        { createGetCollectionProductsFlowUseCase(this, it) },
        BeanKind.Factory,
        EmptyList.INSTANCE
    )
    addFactory(FactoryInstanceFactory(productsDefinition))
    val viewModelDefinition = BeanDefinition(
        CoreScopes.GLOBAL_SCOPE_ID,
        ClassLocator.factory.kotlinClass(CollectionViewModel::class.java),
        null,
        { createCollectionViewModel(this, it) },
        BeanKind.Factory,
        EmptyList.INSTANCE
    )
    addFactory(FactoryInstanceFactory(viewModelDefinition))
}
