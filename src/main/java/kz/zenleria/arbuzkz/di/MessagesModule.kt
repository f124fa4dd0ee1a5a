/*
 * Declares the message-centre wiring through three functions that each add definitions to the
 * module they are given; messagesModule then wraps each in its own module. The repository is a
 * single, so both screens and their four per-request use cases share one MessagesRepository.
 */
package kz.zenleria.arbuzkz.di

import kz.zenleria.arbuzkz.auth.domain.usecase.SendPushTokenUseCase
import kz.zenleria.arbuzkz.messages.data.repository.MessagesRepositoryImpl
import kz.zenleria.arbuzkz.messages.data.service.MessagesService
import kz.zenleria.arbuzkz.messages.domain.repository.MessagesRepository
import kz.zenleria.arbuzkz.messages.domain.usecase.FetchMessagesDataUseCase
import kz.zenleria.arbuzkz.messages.domain.usecase.GetMessageSectionsUseCase
import kz.zenleria.arbuzkz.messages.domain.usecase.GetMessagesFlowUseCase
import kz.zenleria.arbuzkz.messages.domain.usecase.MarkAsReadSectionMessagesUseCase
import kz.zenleria.arbuzkz.messages.presentation.message.MessageInfo
import kz.zenleria.arbuzkz.messages.presentation.message.MessagesViewModel
import kz.zenleria.arbuzkz.messages.presentation.section.MessageSectionsViewModel
import kz.zenleria.arbuzkz.user.domain.GetUserUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * with(module) makes the given module the receiver, so single, factory and viewModel attach to it
 * rather than to a new module.
 */
fun declareMessagesDataModule(module: Module) = with(module) {
    single<MessagesRepository> { MessagesRepositoryImpl(get<MessagesService>()) }
}

fun declareMessagesDomainModule(module: Module) = with(module) {
    factory { GetMessageSectionsUseCase(get<MessagesRepository>()) }
    factory { FetchMessagesDataUseCase(get<MessagesRepository>()) }
    factory { GetMessagesFlowUseCase(get<MessagesRepository>()) }
    factory { MarkAsReadSectionMessagesUseCase(get<MessagesRepository>()) }
}

fun declareMessagesPresentationModule(module: Module) = with(module) {
    viewModel {
        MessageSectionsViewModel(get<GetUserUseCase>(), get<GetMessageSectionsUseCase>(), get<SendPushTokenUseCase>(), get())
    }
    // Destructuring reads MessageInfo as the first parameter by position, so the screen must pass
    // it first.
    viewModel { (messageInfo: MessageInfo) ->
        MessagesViewModel(messageInfo, get<GetUserUseCase>(), get<GetMessagesFlowUseCase>(), get<MarkAsReadSectionMessagesUseCase>())
    }
}

/** The message centre: sections with unread counts and the paged messages of a section. */
val messagesModule: List<Module> = listOf(
    module { declareMessagesDataModule(this) },
    module { declareMessagesDomainModule(this) },
    module { declareMessagesPresentationModule(this) },
)
