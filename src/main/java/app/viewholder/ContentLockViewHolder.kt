package app.viewholder

import app.databinding.FileItemScannedBinding

/** The photo preview adapter's name for holders.ContentLockViewHolder. */
class ContentLockViewHolder(binding: FileItemScannedBinding) : holders.ContentLockViewHolder(binding)
